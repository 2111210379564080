package dev.bg.pelrevel.ui

data class ScaffoldInfo(
    val navRoutes: List<*>,
    val isSetup: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScaffoldInfo) return false
        if (isSetup != other.isSetup) return false
        return navRoutes == other.navRoutes
    }

    /**
     * Equal instances always hash alike, since hashCode combines the same two fields equals
     * compares.
     */
    override fun hashCode(): Int = navRoutes.hashCode() + isSetup.hashCode() * 31

    override fun toString(): String = "ScaffoldInfo(isSetup=$isSetup, navRoutes=$navRoutes)"
}
