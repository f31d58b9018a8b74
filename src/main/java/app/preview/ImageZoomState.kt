package app.preview

import androidx.compose.foundation.gestures.TransformableState

/**
 * The zoom and pan state of an image preview, as scrollStep's pan variant reads it (its only caller
 * in the code): the transformable state the pan goes to.
 */
class ImageZoomState(val transformableState: TransformableState)
