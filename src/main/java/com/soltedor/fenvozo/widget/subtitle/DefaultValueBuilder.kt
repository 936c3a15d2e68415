package com.soltedor.fenvozo.widget.subtitle

/**
 * Default style values for [SubtitleView.setDefaultValue].
 */
class DefaultValueBuilder
