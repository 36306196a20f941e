/*
 * Enumerates the six badge kinds a UserIdIcon can carry.
 */
package com.cts.ihttp.bean

enum class UserIdType {
    AGE,
    CHARM_LEVEL,
    WEALTH_LEVEL, HONOR,
    FAMILY,
    FAMILY_NAMEPLATE
}
