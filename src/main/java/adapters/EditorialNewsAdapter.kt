/*
 * Binds a list of editorial items to rows of one layout, filling headline, description, byline and
 * picture by looking each view up on every bind. setEditorials replaces the list and refreshes it.
 * The click listener and ads manager are only stored; the listener is read when a row is tapped.
 */
package adapters

import ads.AdsManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolin.footytips.R
import com.dorvolin.footytips.domain.tipping.entity.EditorialNewsResponse
import com.squareup.picasso.Picasso
import listeners.EditorialItemClickListener

/**
 * The news list: one row a news item (picture, headline, description, writer and date); a tap
 * goes to the item click listener.
 */
class EditorialNewsAdapter(private val context: Context, private val picasso: Picasso) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until setEditorials is called, and a null list passed there also becomes empty.
     */
    private var editorials: List<EditorialNewsResponse.Editorial> = emptyList()
    private var listener: EditorialItemClickListener? = null

    /** The ad slots' loader, for a list that carries ads (this one shows none). */
    var ads: AdsManager? = null
        private set

    fun setEditorials(editorials: List<EditorialNewsResponse.Editorial>?) {
        this.editorials = editorials.orEmpty()
        notifyDataSetChanged()
    }

    fun setAdsManager(ads: AdsManager) {
        this.ads = ads
    }

    fun setItemClickListener(listener: EditorialItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = editorials.size

    /**
     * Every row uses the same layout, so one anonymous holder subclass serves all of them; it
     * keeps no view references.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_editorial, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val editorial = editorials[position]
        val view = holder.itemView
        // Each !! throws if the layout lacks that id.
        view.findViewById<TextView>(R.id.editorialHeadline)!!.text = editorial.headline
        view.findViewById<TextView>(R.id.editorialDescription)!!.text = editorial.description
        // A missing writer, name part or date is passed to the string format as an empty string,
        // so the byline never shows null.
        view.findViewById<TextView>(R.id.editorialByline)!!.text = context.getString(R.string.editorial_byline,
            editorial.writer?.firstName.orEmpty(), editorial.writer?.lastName.orEmpty(), editorial.date.orEmpty())
        val image = view.findViewById<ImageView>(R.id.editorialImage)!!
        // The image is cleared when there is no URL; otherwise a recycled row would keep the
        // previous item's picture.
        if (editorial.image_url.isNullOrEmpty()) image.setImageDrawable(null) else picasso.load(editorial.image_url).into(image)
        // The listener is read at tap time, so one set after binding still gets the tap; with none
        // set, the tap does nothing.
        view.setOnClickListener { listener?.onEditorialClick(editorial) }
    }
}
