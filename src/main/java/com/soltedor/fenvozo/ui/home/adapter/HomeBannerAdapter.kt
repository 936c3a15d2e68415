/*
 * Binds home-screen banners into the carousel and routes each banner tap by its jump_type string.
 * onCreateHolder inflates one full-size page, and onBindView fills in the image, title and play
 * badge and attaches a tap listener. handleSkip maps the jump type to an action: opening the
 * recharge screen, starting series playback, posting an event on a named EventBus channel, or
 * opening a URL externally or in-app. Before playback starts, the home banner is recorded as its
 * source in AppEventContext.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.event.appevent.AppEventContext
import com.soltedor.fenvozo.ui.mine.activity.RechargeActivity
import com.soltedor.network.entity.Banner
import com.safedk.android.utils.Logger
import com.youth.banner.adapter.BannerAdapter
import com.soltedor.fenvozo.navigation.EventBus
import com.soltedor.fenvozo.event.FcmMsg2FollowEvent as FollowEvent
import com.soltedor.fenvozo.event.FcmMsg2HomeEvent as HomeEvent
import com.soltedor.fenvozo.event.BannerClickEvent as PlayEvent
import com.soltedor.fenvozo.event.FcmMsg2SignEvent as SignEvent2
import com.soltedor.fenvozo.navigation.openInnerUrl
import com.soltedor.fenvozo.navigation.playSeries
import com.soltedor.fenvozo.util.ImageLoader

class HomeBannerAdapter(data: List<Banner>) :
    BannerAdapter<Banner, HomeBannerAdapter.BannerViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // Inflating with a null parent drops the layout root's XML params, so match_parent is set
        // on both axes next to make each page fill the banner.
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.adapter_banner, null)
        inflate.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerViewHolder(inflate)
    }

    override fun onBindView(holder: BannerViewHolder, data: Banner, position: Int, size: Int) {
        data.run {
            // Holders are reused across banners, so the badge is shown or hidden on every bind:
            // visible only for "play", GONE otherwise.
            if (jump_type == "play") {
                holder.ivPlay.visibility = View.VISIBLE
                holder.ivPlay.setImageResource(R.drawable.ic_play_btn)
            } else {
                holder.ivPlay.visibility = View.GONE
            }
            holder.tvTitle.text = recommend_name
            ImageLoader.loadImage(this.image, holder.imageView, placeHolder = R.drawable.drawable_defauilt_two_icon)
            // The listener captures this position's banner and is replaced on every bind, so a
            // reused holder never opens an earlier banner.
            holder.imageView.setOnClickListener { handleSkip(it.context, data) }
        }
    }

    // Opens the target of a banner according to its jump type.
    private fun handleSkip(context: Context, banner: Banner) {
        // A jump type matching none of the branches does nothing.
        when (banner.jump_type) {
            "charge" -> {
                val intent = Intent(context, RechargeActivity::class.java).apply {
                    putExtra("key_from", "")
                }
                context.startActivitySafely(intent)
            }

            "play" -> {
                // The click event goes out on the "banner_click" channel before the source fields
                // are set and playback starts.
                val event = PlayEvent(banner.series_id)
                EventBus.channel<PlayEvent>("banner_click").post(event)
                // Remember where playback was started from, for event reporting.
                AppEventContext.fromScene = "home"
                AppEventContext.from = "banner"
                AppEventContext.fromId = banner.id.toString()
                // Playback is requested for the banner's series with 0 for both chapter_num and
                // auth_ad.
                context.playSeries(
                    series_id = banner.series_id,
                    chapter_num = 0,
                    auth_ad = 0
                )
            }

            "main" -> {
                // "main", "sign" and "follow" each only post an empty event on their own channel;
                // no screen is opened here.
                val event = HomeEvent()
                EventBus.channel<HomeEvent>("fcm_msg_to_home").post(event)
            }

            "sign" -> {
                val event = SignEvent2()
                EventBus.channel<SignEvent2>("fcm_msg_to_sign").post(event)
            }

            "follow" -> {
                val event = FollowEvent()
                EventBus.channel<FollowEvent>("fcm_msg_to_follow").post(event)
            }

            "open_url" -> {
                val url = banner.url
                // Exceptions from parsing or starting the intent, such as
                // ActivityNotFoundException when no app handles the URI, are caught and dropped.
                try {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivitySafely(intent)
                    } else {
                        context.startActivitySafely(intent)
                    }
                } catch (e: Exception) {
                }
            }

            "inner_url" -> {
                openInnerUrl(context, "", banner.url)
            }

        }
    }

    /**
     * A member extension usable only inside this adapter: it writes a fixed debug line, then
     * returns without starting anything if intent is null.
     */
    fun Context.startActivitySafely(intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        if (intent == null) return
        startActivity(intent)
    }

    /**
     * Looks up the banner image, play badge and title once per inflated page so onBindView can
     * reuse them.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.ivBanner)
        var ivPlay: ImageView = view.findViewById(R.id.ivPlayState)
        var tvTitle: android.widget.TextView = view.findViewById(R.id.tvTitle)

    }
}
