/*
 * Declares a Glide library module that overrides none of the base class's hooks.
 */
package com.soltedor.imagepreviewlibrary.glide.progress

import com.bumptech.glide.module.LibraryGlideModule

class ProgressLibraryGlideModule : LibraryGlideModule()
