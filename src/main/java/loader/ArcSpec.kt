package loader

/** One arc of the brand loader: its radius as a fraction of the view's, its length and its speed (degrees per spin). */
data class ArcSpec(val radiusFraction: Float, val sweepAngle: Float, val rotationSpeed: Float)
