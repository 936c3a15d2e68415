package com.soltedor.fenvozo.event

/**
 * 文件夹的折叠或者展开
 */
class FolderClickEvent (val isFold: Boolean)
