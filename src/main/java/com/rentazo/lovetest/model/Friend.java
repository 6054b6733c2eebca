/*
 * Immutable value object holding a friend's name, with equality, hash code and text form all
 * derived from that one name.
 */
package com.rentazo.lovetest.model;

import kotlin.jvm.internal.Intrinsics;

public final class Friend {

    private final String friendName;

    public Friend(String friendName) {
        // Null is rejected here with an exception, so friendName is never null once the object
        // exists.
        Intrinsics.checkParameterIsNotNull(friendName, "friendName");
        this.friendName = friendName;
    }

    public final String getFriendName() {
        return friendName;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Friend) {
                // Two friends are equal exactly when their names are equal as strings.
                if (Intrinsics.areEqual(this.friendName, ((Friend) obj).friendName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.friendName;
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "Friend(friendName=" + this.friendName + ")";
    }
}
