/*
 * Builds one InstanceInfoState from the two triples and the pair of stored settings, passing their
 * elements on by position.
 */
package dev.bg.pelrevel.repository

import dev.bg.pelrevel.InstanceInfoState

// Missing values fall back to 0 and false
internal fun combineInstanceInfo(
    state: Triple<String?, String?, Int?>,
    permissions: Triple<Boolean?, Boolean?, Boolean?>,
    nsfwAndSetup: Pair<Boolean?, Boolean?>
): InstanceInfoState {
    // Each flag is true only when stored as true, so null becomes false; the permissions triple's
    // second element is passed before its first.
    return InstanceInfoState(
        state.first,
        state.second,
        state.third ?: 0,
        permissions.second == true,
        permissions.first == true,
        permissions.third == true,
        nsfwAndSetup.first == true,
        nsfwAndSetup.second == true,
    )
}
