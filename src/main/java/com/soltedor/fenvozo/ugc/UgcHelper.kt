/*
 * Keeps the shared constants, the screen-to-screen editing and config state, and the launch
 * helpers for the creator, collection, product and player screens. Each open function does nothing
 * when its context is null. Otherwise it builds an explicit Intent, puts its arguments as extras
 * under fixed string keys and starts the screen. Some of them also skip the launch when an id is
 * 0. The mutable fields are global to the process and are read and written from any screen.
 * clearUgcData resets most of them, together with several fields on UgcApi.ins.
 */
package com.soltedor.fenvozo.ugc

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.soltedor.fenvozo.ugc.activity.AuthorCenterActivity
import com.soltedor.fenvozo.ugc.activity.AuthorDetailActivity
import com.soltedor.fenvozo.ugc.activity.AuthorHomeActivity
import com.soltedor.fenvozo.ugc.activity.AuthorInfoActivity
import com.soltedor.fenvozo.ugc.activity.AuthorListDataActivity
import com.soltedor.fenvozo.ugc.activity.CollectionAllListActivity
import com.soltedor.fenvozo.ugc.activity.CollectionDetailActivity
import com.soltedor.fenvozo.ugc.activity.CollectionSingleActivity
import com.soltedor.fenvozo.ugc.activity.CreateCollectionActivity
import com.soltedor.fenvozo.ugc.activity.CreateProductActivity
import com.soltedor.fenvozo.ugc.activity.EditProductActivity
import com.soltedor.fenvozo.ugc.activity.ProductAddListActivity
import com.soltedor.fenvozo.ugc.activity.ProductDetailActivity
import com.soltedor.fenvozo.ugc.activity.SheetsDataDetailActivity
import com.soltedor.fenvozo.ui.foryou.activity.FeedVideoActivity
import com.soltedor.fenvozo.ui.player.activity.UgcPlayPageActivity
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.CollectionEntity
import com.soltedor.network.entity.ProductEntity
import com.soltedor.network.entity.UgcConfigEntity
import com.soltedor.network.entity.UgcConfigListEntity
import java.util.concurrent.ConcurrentHashMap

object UgcHelper {
    const val FLEX_TV_WEB = "https://www.shortvideo.example"
    /**
     * This is the only value for which isUgcVideo returns true.
     */
    const val UGC_VIDEO = 5

    /**
     * MEDIA_IMAGE and MEDIA_VIDEO are bare type prefixes, while MEDIA_PTF and the two *_MIME
     * values are full MIME type strings.
     */
    const val MEDIA_IMAGE = "image"//图片
    const val MEDIA_VIDEO = "video"//视频
    const val MEDIA_PTF = "application/pdf"//pdf
    const val MEDIA_IMAGE_MIME = "image/png"//image
    const val MEDIA_VIDEO_MIME = "video/mp4"//video

    const val DATA_PRODUCT = 0//剧集数据
    const val DATA_COLLECTION = 1//短剧合集
    const val DATA_SHEETS_ALL = 2//全部合集

    const val CHOICE_AGE = 0//适用人群
    const val CHOICE_COLLECTION = 1//短剧合集
    const val CHOICE_TYPE = 2//内容分类
    const val CHOICE_TAG = 3//排序标签

    const val DATA_JUMP_PRODUCT_DETAIL = 0//剧集数据详情
    const val DATA_JUMP_COLLECTION_DETAIL = 1//短剧合集详情
    const val DATA_JUMP_SHEETS_DETAIL = 2//合集ALL详情

    /**
     * clearUgcData does not reset these three flags or mcn_type, so they keep their last value
     * until code sets them again.
     */
    var isPreview = false//Preview 功能
    var isPreviewCollectionList = false
    var isPreviewProductList = false

    /**
     * These hold the entity being edited between screens, and clearUgcData sets both back to null.
     */
    var mEditCollection: CollectionEntity? = null//编辑数据
    var mEditProduct: ProductEntity? = null//编辑数据

    var ugcAgeConfigListEntity: UgcConfigListEntity? = null//适用人群配置
    var ugcTypeConfigListEntity: UgcConfigListEntity? = null//作品类型
    /**
     * The map is keyed by Int and is safe for concurrent access, but like any ConcurrentHashMap it
     * rejects null keys and values; clearUgcData empties it.
     */
    val mSelectTagMap = ConcurrentHashMap<Int, UgcConfigEntity>()    //标签选中数据
    var mcn_type = 1

    const val AUTHOR_FANS = 0//粉丝数
    const val AUTHOR_FOLLOWS = 1//关注

    const val AUTHOR_AGREEMENT = "https://files.shortvideo.example/ugc/protocol/creators_protocol.html"//创作者协议

//清除数据
    fun clearUgcData() {
        // This resets the editing entities, both config lists and the tag selection, and then
        // clears four cached fields on the shared UgcApi.ins.
        mEditProduct = null
        mEditCollection = null
        ugcAgeConfigListEntity = null
        ugcTypeConfigListEntity = null;
        mSelectTagMap.clear()
        // apply makes the four assignments target that single UgcApi instance.
        UgcApi.ins.apply {
            mUgcAdsConfig = null
            mUgcCountryListEntity = null
            mReportAuthorData = null
            mReportProductData = null
        }
    }

//是不是我
    fun isMe(uid: Int) = UserUtil.userInfo.uid == uid

    /**
     * This is a member extension, so callers need UgcHelper in scope or an import of it. A null
     * receiver gives false, for example 5 gives true and 4 gives false.
     */
    fun Int?.isUgcVideo() = this?.let { it == UGC_VIDEO } ?: false
//打开作品合集全部数据页面
    fun openAllCollection(context: Context?, uid: Int) {
        // A null context makes the call a silent no-op, with no exception and no launch.
        context?.let {
            val intent = Intent(context, CollectionAllListActivity::class.java)
            intent.putExtra("uid", uid)
            context.startActivity(intent)
        }
    }
//打开作品作品中心
    fun openAuthorCenter(context: Context?, isAuthor: Boolean) {
        context?.let {
            // When isAuthor is true this goes to openAuthorHome with isShowCreateDialog left at
            // false; otherwise it opens AuthorCenterActivity.
            if (isAuthor) {
                openAuthorHome(context)
            } else {
                context.startActivity(Intent(context, AuthorCenterActivity::class.java))
            }
        }
    }
//打开合集创建页面
    fun openAuthorCreateCollection(context: Context?, collectionId: Int = 0) {
        context?.let {
            val intent = Intent(context, CreateCollectionActivity::class.java)
            // The default collectionId of 0 is still put into the Intent as an extra.
            intent.putExtra("collectionId", collectionId)
            context.startActivity(intent)
        }
    }
//打开作品中心作品创作页面
    fun openAuthorCreateProduct(context: Activity?, productId: Int = 0, isAddToCollection: Boolean = false) {
        // This takes an Activity rather than a Context because overridePendingTransition exists
        // only on Activity.
        context?.let {
            val intent = Intent(context, CreateProductActivity::class.java)
            intent.putExtra("productId", productId)
            intent.putExtra("isAddToCollection", isAddToCollection)
            context.startActivity(intent)
            // Passing 0 and 0 straight after startActivity turns off both the enter and the exit
            // animation for this launch.
            context.overridePendingTransition(0, 0)
        }
    }
//打开作品中心详情页面
    fun openAuthorDetail(context: Context?, uid: Int?) {
        // Only a uid of exactly 0 is skipped here; a null uid is not equal to 0 and passes this
        // check.
        if (uid != 0) {
            context?.let {
                val intent = Intent(context, AuthorDetailActivity::class.java)
                intent.putExtra("uid", uid)
                context.startActivity(intent)
            }
        }
    }
//打开作品中心页面
    fun openAuthorHome(context: Context?, isShowCreateDialog: Boolean = false) {
        context?.let {
            val intent = Intent(context, AuthorHomeActivity::class.java)
            intent.putExtra("isShowCreateDialog", isShowCreateDialog)
            context.startActivity(intent)
        }
    }
//打开作品信息页面
    fun openAuthorInfo(context: Context?) {
        context?.let {
            context.startActivity(Intent(context, AuthorInfoActivity::class.java))
        }
    }
//打开短剧合集详情页面
    fun openCollectionDetail(context: Context?, id: Int?) {
        // The launch is skipped both when id is null and when it is 0.
        id?.let {
            if (it != 0) {
                context?.let {
                    val intent = Intent(context, CollectionDetailActivity::class.java)
                    intent.putExtra("id", id)
                    context.startActivity(intent)
                }
            }
        }
    }
//打开Feed 页面
    fun openFeedPlayPage(context: Context?, uid: Int, productId: Int) {
        context?.let {
            // Only uid is checked here, so a productId of 0 is still put into the Intent.
            if (uid != 0) {
                val intent = Intent(context, FeedVideoActivity::class.java)
                intent.putExtra("uid", uid)
                intent.putExtra("product_id", productId)
                context.startActivity(intent)
            }
        }
    }
//打开作品列表页面
    fun openListPage(context: Context?, type: Int) {
        context?.let {
            val intent = Intent(context, AuthorListDataActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
//打开列表选择页面
    fun openProductAddList(context: Context?, id: Int) {
        context?.let {
            val intent = Intent(context, ProductAddListActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
//打开作品详情页面
    fun openProductDetail(context: Context?, productId: Int) {
        context?.let {
            val intent = Intent(context, ProductDetailActivity::class.java)
            intent.putExtra("productId", productId)
            context.startActivity(intent)
        }
    }
//打开作品修改页面
    fun openProductEdit(context: Context?, uid: Int) {
        context?.let {
            val intent = Intent(context, EditProductActivity::class.java)
            intent.putExtra("uid", uid)
            context.startActivity(intent)
        }
    }
//打开收藏夹页面
    fun openSheetsDataDetail(context: Context?, id: Int?, cover: String?, title: String?, actName: String?) {
        // The launch is skipped when id is null or 0, and null cover, title and actName values are
        // sent as empty strings, so those extras are never null.
        id?.let {
            if (it != 0) {
                context?.let {
                    val intent = Intent(context, SheetsDataDetailActivity::class.java)
                    intent.putExtra("id", id)
                    intent.putExtra("cover", cover ?: "")
                    intent.putExtra("title", title ?: "")
                    intent.putExtra("actName", actName ?: "")
                    context.startActivity(intent)
                }
            }
        }
    }
//打开单列表页面
    fun openSingleCollection(context: Context?, id: Int, uid: Int, title: String?, cover: String?) {
        // Unlike openSheetsDataDetail, neither id nor uid is checked for 0 here; only title and
        // cover are replaced with empty strings when they are null.
        context?.let {
            val intent = Intent(context, CollectionSingleActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("uid", uid)
            intent.putExtra("title", title ?: "")
            intent.putExtra("cover", cover ?: "")
            context.startActivity(intent)
        }
    }
//打开Ugc播放页面
    fun openUgcPlayPage(context: Context?, seriesId: Int, collectionId : Int) {
        context?.let {
            // A seriesId of 0 skips the launch. This hands off to UgcPlayPageActivity.jump instead
            // of building an Intent here, and passes collectionId as a named argument.
            if (seriesId != 0) {
                UgcPlayPageActivity.jump(
                    context, seriesId, collectionId = collectionId
                )
            }
        }
    }
}
