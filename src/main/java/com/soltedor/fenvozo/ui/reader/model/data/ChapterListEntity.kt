package com.soltedor.fenvozo.ui.reader.model.data

import com.soltedor.network.entity.StoryChapterListEntity

/**
 * The reader's name for the story/chapterList reply.
 */
typealias ChapterListEntity = StoryChapterListEntity
