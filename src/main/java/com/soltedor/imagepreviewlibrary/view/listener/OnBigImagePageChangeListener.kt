/*
 * Page-change callbacks for the image preview, covering scroll offsets, page selection and scroll
 * state changes.
 */
package com.soltedor.imagepreviewlibrary.view.listener

interface OnBigImagePageChangeListener {

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)


    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)
}
