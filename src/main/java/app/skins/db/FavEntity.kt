/*
 * Room storage for favourite skins: each row embeds the skin's name and image path beside its
 * hash. A delete removes every row with that hash, so duplicates go together.
 */
package app.skins.db

import androidx.room.*
import rnbw.mncrft.skn.ui.adapters.Skin

@Entity
data class FavEntity(
    @PrimaryKey(autoGenerate = true) val uid: Int?,
    val skinHash: Int,
    val insertedAt: Long,
    @Embedded val skin: Skin
)

@Dao
interface FavDao {
    @Query("SELECT * FROM FavEntity")
    suspend fun getAll(): List<FavEntity>

    @Insert
    suspend fun insert(fav: FavEntity)

    @Query("DELETE FROM FavEntity WHERE skinHash = :hash")
    suspend fun deleteByHash(hash: Int)
}

@Database(entities = [FavEntity::class], version = 1, exportSchema = false)
abstract class FavDatabase : RoomDatabase() {
    abstract fun favDao(): FavDao
}
