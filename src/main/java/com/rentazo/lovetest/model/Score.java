/*
 * Holds a single integer score, with value equality and a text form.
 */
package com.rentazo.lovetest.model;

public final class Score {

    private int score;

    public Score(int score) {
        this.score = score;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Score) {
                if (this.score == ((Score) obj).score) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is the score itself, so Score(7) hashes to 7 and equal scores always share a
        // hash.
        return this.score;
    }

    public String toString() {
        return "Score(score=" + this.score + ")";
    }
}
