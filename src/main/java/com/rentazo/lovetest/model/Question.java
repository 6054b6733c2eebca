/*
 * Immutable value object for one quiz question: the question text, three choice texts and three
 * integer values stored next to them. Equality, hash code and text form cover all seven fields.
 * The getters are the only way to read them, because no setters are declared.
 */
package com.rentazo.lovetest.model;

import kotlin.jvm.internal.Intrinsics;

public final class Question {

    private String question;
    private String choiceOne;
    private String choiceTwo;
    private String choiceThree;
    private int valueOne;
    private int valueTwo;
    private int valueThree;

    public Question(String question, String choiceOne, String choiceTwo, String choiceThree,
                    int valueOne, int valueTwo, int valueThree) {

        // Only the four texts are checked for null here; the three values accept any int,
        // including negative ones and zero.
        Intrinsics.checkParameterIsNotNull(question, "question");
        Intrinsics.checkParameterIsNotNull(choiceOne, "choiceOne");
        Intrinsics.checkParameterIsNotNull(choiceTwo, "choiceTwo");
        Intrinsics.checkParameterIsNotNull(choiceThree, "choiceThree");
        this.question = question;
        this.choiceOne = choiceOne;
        this.choiceTwo = choiceTwo;
        this.choiceThree = choiceThree;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
    }

    public final String getQuestion() {
        return question;
    }

    public final String getChoiceOne() {
        return choiceOne;
    }

    public final String getChoiceTwo() {
        return choiceTwo;
    }

    public final String getChoiceThree() {
        return choiceThree;
    }

    public final int getValueOne() {
        return valueOne;
    }

    public final int getValueTwo() {
        return valueTwo;
    }

    public final int getValueThree() {
        return valueThree;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false. Strings are
     * compared by content, so two separately built questions with the same text and values are
     * equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Question) {
                if (Intrinsics.areEqual(this.question, ((Question) obj).question)) {
                    if (Intrinsics.areEqual(this.choiceOne, ((Question) obj).choiceOne)) {
                        if (Intrinsics.areEqual(this.choiceTwo, ((Question) obj).choiceTwo)) {
                            if (Intrinsics.areEqual(this.choiceThree, ((Question) obj).choiceThree)) {
                                if (this.valueOne == ((Question) obj).valueOne) {
                                    if (this.valueTwo == ((Question) obj).valueTwo) {
                                        if (this.valueThree == ((Question) obj).valueThree) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The hash uses the usual 31-multiplier chain over the fields in declaration order:
     * ((((((h(question)*31 + h(choiceOne))*31 + h(choiceTwo))*31 + h(choiceThree))*31 +
     * valueOne)*31 + valueTwo)*31 + valueThree. Overflow wraps under int arithmetic. For example,
     * raising valueThree by 1 raises the hash by 1, while raising valueTwo by 1 raises it by 31.
     */
    public int hashCode() {
        String str = this.question;
        int hashCode;
        int i = 0;
        hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.choiceOne;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.choiceTwo;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.choiceThree;
        if (str != null) {
            i = str.hashCode();
        }
        return (((((hashCode + i) * 31) + this.valueOne) * 31) + this.valueTwo) * 31 + this.valueThree;
    }

    public String toString() {
        return "Question(question=" + this.question + ", choiceOne=" + this.choiceOne + ", choiceTwo=" + this.choiceTwo + ", choiceThree=" + this.choiceThree + ", valueOne=" + this.valueOne + ", valueTwo=" + this.valueTwo + ", valueThree=" + this.valueThree + ")";
    }
}
