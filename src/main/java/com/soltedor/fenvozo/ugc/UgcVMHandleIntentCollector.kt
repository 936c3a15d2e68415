/*
 * Dispatches each UgcIntent received from a flow to the matching UgcVM method, passing the
 * intent's fields as arguments. It holds no state beyond the view model reference. Because emit
 * suspends, the collecting flow waits for each handler call to return before the next intent is
 * delivered.
 */
package com.soltedor.fenvozo.ugc

import kotlinx.coroutines.flow.FlowCollector

internal class UgcVMHandleIntentCollector(private val vm: UgcVM) : FlowCollector<UgcIntent> {

    /**
     * GetSeriesShareInfo is forwarded with isAutoShow second, before objType and subType, so the
     * argument order here must match vm.getSeriesShareInfo.
     */
    override suspend fun emit(value: UgcIntent) {
        when (value) {
            is UgcIntent.GetList -> vm.getList(value.type, value.pageNo)
            is UgcIntent.FollowAuthor -> vm.followAuthor(value.followUid, value.isFollow)
            is UgcIntent.GetSeriesShareInfo -> vm.getSeriesShareInfo(value.seriesId, value.isAutoShow, value.objType, value.subType)
            // Matched by equality without is, so GetVideoTypeList is a single object that carries
            // no parameters, like CreatorApplyInfo and ActList.
            UgcIntent.GetVideoTypeList -> vm.getVideoTypeList()
            is UgcIntent.HomepageInfo -> vm.homepageInfo(value.uid)
            is UgcIntent.DeleteProduct -> vm.deleteProduct(value.ids)
            is UgcIntent.GetCollectionPublicList -> vm.getCollectionPublicList(value.pageNo, value.uid)
            is UgcIntent.GetCollectionList -> vm.getCollectionList(value.pageNo, value.withStats)
            is UgcIntent.GetProductList -> vm.getProductList(value.pageNo, value.uid, value.collectionId, value.isPublic, value.scope)
            UgcIntent.CreatorApplyInfo -> vm.creatorApplyInfo()
            is UgcIntent.AnalyticsHome -> vm.analyticsHome()
            is UgcIntent.CreatorPersonalInfo -> vm.creatorPersonalInfo(value.creatorId)
            is UgcIntent.CreatorUpdate -> vm.creatorUpdate(value.creatorId, value.updateType, value.value)
            is UgcIntent.CreateProduct -> vm.createProduct(value.valueMap, value.uploadMethod)
            is UgcIntent.EditProduct -> vm.editProduct(value.valueMap)
            is UgcIntent.CreateCollection -> vm.createCollection(value.valueMap)
            is UgcIntent.EditCollection -> vm.editCollection(value.valueMap)
            is UgcIntent.ProductDetail -> vm.productDetail(value.id)
            is UgcIntent.CollectionDetail -> vm.collectionDetail(value.id)
            is UgcIntent.GetCollectionsCandidatesList -> vm.getCollectionCandidates(value.pageNo, value.collectionId, value.keyword)
            is UgcIntent.CollectionsAddOrRemoveProduct -> vm.collectionsAddOrRemoveProduct(value.collectionId, value.itemId, value.isAdd)
            is UgcIntent.AnalyticsStat -> vm.analyticsStat(value.startDate, value.endDate, value.itemId, value.collectionId)
            // ActList is compared by equality, like the other parameterless objects.
            UgcIntent.ActList -> vm.actList()
        }
    }

}
