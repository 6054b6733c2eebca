package com.rentazo.lovetest.cards

import android.arch.lifecycle.MutableLiveData
import android.support.v7.widget.AppCompatTextView
import android.widget.ImageView
import android.widget.TextView
import com.mindorks.placeholderview.SwipeDirection
import com.mindorks.placeholderview.SwipeDirectionalView
import com.mindorks.placeholderview.annotations.NonReusable
import com.mindorks.placeholderview.annotations.Layout
import com.mindorks.placeholderview.annotations.Resolve
import com.mindorks.placeholderview.annotations.View
import com.mindorks.placeholderview.annotations.swipe.SwipeOutDirectional
import com.rentazo.lovetest.R
import com.rentazo.lovetest.model.Question

/**
 * A question view that will be populated with [Question] details
 * @property mPlaceHolderView The container view
 * @property question The [Question] which will be used to populate the view
 * @constructor Instantiates a new [QuestionView] instance
 */
@Layout(R.layout.question_view)
@NonReusable
class QuestionView(
    private val mPlaceHolderView: SwipeDirectionalView,
    private val question: Question
) {

    @View(R.id.text_question) private lateinit var mQView: AppCompatTextView
    @View(R.id.txt_choice_1) private lateinit var mChoice1: TextView
    @View(R.id.txt_choice_2) private lateinit var mChoice2: TextView
    @View(R.id.txt_choice_3) private lateinit var mChoice3: TextView
    @View(R.id.ic_arrow_left) private lateinit var arrowLeft: ImageView

    /**
     * These are created on the first read of progress or score and then kept, so every caller gets
     * the same instance for the life of this view.
     */
    private var progressLiveData: MutableLiveData<Float>? = null
    private var scoreLiveData: MutableLiveData<Int>? = null

    @SwipeOutDirectional
    private fun onSwipeOutDirectional(direction: SwipeDirection) {
        // BOTTOM is the only swipe-out direction handled apart from all the others.
        when (direction) {
            SwipeDirection.BOTTOM -> mPlaceHolderView.activatePutBack()
            else -> mPlaceHolderView.deactivatePutBack()
        }
    }

    @com.mindorks.placeholderview.annotations.swipe.SwipeInDirectional
    fun swipeIn(direction: SwipeDirection) {
        // RIGHT and RIGHT_BOTTOM select the third choice. Together with counterAdd, each swipe
        // direction maps to at most one choice, and every answer passes 1.0 to progress. BOTTOM
        // and any direction not listed add nothing.
        when (direction) {
            SwipeDirection.RIGHT, SwipeDirection.RIGHT_BOTTOM -> {
                score.postValue(question.valueThree)
                progress.postValue(1.0f)
            }
            else -> { /* unhandled case */
            }
        }
    }

    /**
     * Adds the value of the choice matching the swipe direction to
     * the score and advances the progress.
     *
     * LEFT and LEFT_BOTTOM select the first choice; LEFT_TOP, TOP
     * and RIGHT_TOP select the second choice.
     */
    @SwipeOutDirectional
    fun counterAdd(direction: SwipeDirection) {
        // RIGHT and RIGHT_BOTTOM fall to the else branch here because swipeIn scores them.
        when (direction) {
            SwipeDirection.LEFT, SwipeDirection.LEFT_BOTTOM -> {
                score.postValue(question.valueOne)
                progress.postValue(1.0f)
            }
            SwipeDirection.LEFT_TOP, SwipeDirection.TOP, SwipeDirection.RIGHT_TOP -> {
                score.postValue(question.valueTwo)
                progress.postValue(1.0f)
            }
            else -> { /* unhandled case */
            }
        }
    }

    @Resolve
    fun onResolved() {
        mQView.setText(question.question)
        mChoice1.setText(question.choiceOne)
        mChoice2.setText(question.choiceTwo)
        mChoice3.setText(question.choiceThree)
        arrowLeft = mPlaceHolderView.findViewById<ImageView>(R.id.ic_arrow_left)
    }

    /**
     * Lazy loaded [MutableLiveData] which holds the progress
     * added by this [QuestionView].
     */
    val progress: MutableLiveData<Float>
        get() {
            if (progressLiveData == null) {
                progressLiveData = MutableLiveData<Float>()
            }
            // The field is only ever assigned a new instance and never reset to null, so after the
            // check above this cast always succeeds.
            return progressLiveData as MutableLiveData<Float>
        }

    /**
     * Lazy loaded [MutableLiveData] which is used to update the score
     * whenever the question is answered.
     */
    val score: MutableLiveData<Int>
        get() {
            if (scoreLiveData == null) {
                scoreLiveData = MutableLiveData<Int>()
            }
            return scoreLiveData as MutableLiveData<Int>
        }
}
