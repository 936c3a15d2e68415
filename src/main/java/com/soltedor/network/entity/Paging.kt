/*
 * Paging values that default to page 1, a page size of 20 and a total of 20.
 */
package com.soltedor.network.entity

data class Paging(val page_no:Int=1,
                  val page_size:Int=20,
                  val total:Int=20,)
