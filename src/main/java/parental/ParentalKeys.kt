package parental

/** The settings key of a content type's locked-category list (ParentalLockHelper.lockedKeyFor). */
object ParentalKeys {
    @JvmStatic
    fun keyFor(type: String): String = app.parental.ParentalLockHelper.lockedKeyFor(type)
}
