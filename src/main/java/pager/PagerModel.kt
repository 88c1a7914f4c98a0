package pager

import android.os.Parcel
import android.os.Parcelable
import content.ContentItem

/**
 * A home page for one league: a "PAGER_DASHBOARD" page that carries the league id and the game
 * type (slug) the page opens on, if one was picked.
 */
class PagerModel(val leagueId: Int) : ContentItem(PAGER_DASHBOARD) {

    var gameType: String? = null
        private set

    fun setGameTypeSlug(gameTypeSlug: String?) {
        gameType = gameTypeSlug
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(leagueId)
        dest.writeString(gameType)
    }

    companion object {
        const val PAGER_DASHBOARD = "PAGER_DASHBOARD"

        @JvmField
        val CREATOR = object : Parcelable.Creator<PagerModel> {
            override fun createFromParcel(source: Parcel): PagerModel {
                source.readString() // the type, always PAGER_DASHBOARD
                return PagerModel(source.readInt()).apply { setGameTypeSlug(source.readString()) }
            }

            override fun newArray(size: Int): Array<PagerModel?> = arrayOfNulls(size)
        }
    }
}
