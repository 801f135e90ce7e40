// Names fields of androidx.constraintlayout.widget.ConstraintLayout.LayoutParams under the shrinker's
// names (public instance fields lettered in declaration order): z = goneBottomMargin,
// E = horizontalBias, F = verticalBias, Q = matchConstraintMaxHeight.
package androidx.constraintlayout.widget

var ConstraintLayout.LayoutParams.z: Int
    get() = goneBottomMargin
    set(value) {
        goneBottomMargin = value
    }

var ConstraintLayout.LayoutParams.E: Float
    get() = horizontalBias
    set(value) {
        horizontalBias = value
    }

var ConstraintLayout.LayoutParams.F: Float
    get() = verticalBias
    set(value) {
        verticalBias = value
    }

var ConstraintLayout.LayoutParams.Q: Int
    get() = matchConstraintMaxHeight
    set(value) {
        matchConstraintMaxHeight = value
    }
