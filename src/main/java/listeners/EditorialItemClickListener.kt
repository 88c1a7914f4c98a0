package listeners

import com.dorvolin.footytips.domain.tipping.entity.EditorialNewsResponse

/** A tap on a news item of the news list. */
interface EditorialItemClickListener {
    fun onEditorialClick(editorial: EditorialNewsResponse.Editorial)
}
