package com.rentazo.lovetest.viewmodel

import io.reactivex.Observable
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import com.rentazo.lovetest.factory.QuestionFactory
import com.rentazo.lovetest.model.Question
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * The [ViewModel] class which holds logic and data relevant
 * to our questions.
 */
class QuestionViewModel : BaseViewModel() {

	/**
	 * Property holding the name of the player.
	 */
	private var playerName: String? = null

	/**
	 * Property used to reference our question [MutableLiveData].
	 */
	private var questionsLiveData: MutableLiveData<List<Question>>? = null

	/**
	 * Property used to retrieve our question [MutableLiveData] instance.
	 *
	 * Once we have instantiated the [MutableLiveData], we load
	 * our questions.
	 */
	val questions: LiveData<List<Question>>
		get() {
			// Questions are built once, on the first read, from the playerName set at that moment.
			// setPlayerName must be called before the first read, and later calls do not rebuild
			// them.
			if (questionsLiveData == null) {
				questionsLiveData = MutableLiveData()
				loadQuestions()
			}
			return questionsLiveData as MutableLiveData<List<Question>>
		}

	/**
	 * Property used to reference our score [MutableLiveData].
	 */
	private var scoreLiveData: MutableLiveData<Int>? = null

	/**
	 * Property used to retrieve our score [MutableLiveData] instance.
	 */
	val score: MutableLiveData<Int>
		get() {
			if (scoreLiveData == null)
				scoreLiveData = MutableLiveData()
			return scoreLiveData as MutableLiveData<Int>
		}

	/**
	 * Property used to reference our progress [MutableLiveData].
	 */
	private var progressLiveData: MutableLiveData<Float>? = null

	/**
	 * Property used to retrieve our progress [MutableLiveData] instance.
	 */
	val progress: MutableLiveData<Float>
		get() {
			if (progressLiveData == null)
				progressLiveData = MutableLiveData()
			return progressLiveData as MutableLiveData<Float>
		}

	/**
	 * Used to load our predefined questions with the player's name.
	 */
	private fun loadQuestions() {

		/*
		 * The questions are observed on the main thread
		 * and handed to [questionsLiveData].
		 */
		Observable
			.just(QuestionFactory.createQuestions(playerName))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<List<Question>> {
				override fun accept(questions: List<Question>) {
					// questionsLiveData is assigned before loadQuestions runs and is never reset,
					// so it is not null here.
					questionsLiveData!!.setValue(questions)
				}
			})
	}

    fun setPlayerName(playerName: String) {
        this.playerName = playerName
    }

	/**
	 * Creates an [Observer] for our score [MutableLiveData].
	 */
	fun createScoreObserver(): Observer<Int> {
		return object : Observer<Int> {
			/**
			 * Each delivered value is an increment: the first becomes the score itself and later
			 * ones are added. For example, answers scoring 5, 4 and 3 give 5, 9 and 12. A null
			 * arriving after the first value throws at addScore!!.
			 */
			override fun onChanged(addScore: Int?) {
				val currentScore = score.value
				if (currentScore == null)
					score.setValue(addScore)
				else
					score.setValue(currentScore + addScore!!)
			}
		}
	}

	/**
	 * Creates an [Observer] for our progress [MutableLiveData].
	 */
	fun createProgressObserver(): Observer<Float> {
		return object : Observer<Float> {
			/**
			 * This follows the same rule as the score observer. With 1.0 delivered per answer, ten
			 * answers give 10.0.
			 */
			override fun onChanged(progress: Float?) {
				val currentProgress = this@QuestionViewModel.progress.value
				if (currentProgress == null)
					this@QuestionViewModel.progress.setValue(progress)
				else
					this@QuestionViewModel.progress.setValue(currentProgress + progress!!)
			}
		}
	}
}
