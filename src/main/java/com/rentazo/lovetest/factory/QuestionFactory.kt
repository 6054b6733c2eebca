package com.rentazo.lovetest.factory

import com.rentazo.lovetest.model.Question
import java.util.Arrays

/**
 * The [QuestionFactory] is responsible for generating
 * questions to be used by the test.
 */
class QuestionFactory {

	companion object {

		/**
		 * Takes the first ten questions of a list and rebuilds each of them
		 * from a map of associated choices and values, so that the choices
		 * appear in the map's key order instead of the order they were
		 * created in. Each choice keeps its associated value.
		 *
		 * @return List<Question> The rebuilt list of questions.
		 */
		private fun List<Question>.toQuestions(): List<Question> {
			val _questions = arrayListOf<Question>()
			forEachIndexed { index, question ->
				if (index < 10) {
					// Choice texts are the keys, so the three choices of one question must differ.
					// A repeated text leaves fewer than three keys, and keys[2] then throws.
					val qaMap = hashMapOf<String, Int>()
					qaMap.put(question.choiceOne, question.valueOne)
					qaMap.put(question.choiceTwo, question.valueTwo)
					qaMap.put(question.choiceThree, question.valueThree)
					Arrays.asList(qaMap).shuffle()
					// Keys and values are read from the same map in the same iteration order, so
					// values[i] stays paired with keys[i]. For example, if "No" comes first,
					// values[0] is 3.
					val keys = qaMap.keys.toTypedArray()
					val values = qaMap.values.toTypedArray()
					_questions.add(Question(question.question, keys[0], keys[1], keys[2], values[0], values[1], values[2]))
				}
			}
			return _questions
		}

		/**
		 * Generates a shuffled list of predefined questions which will be edited
		 * to include the chosen player name.
		 *
		 * @param playerName The player's name
		 *
		 * @return List<Question> The final list of questions used in the test.
		 */
		fun createQuestions(playerName: String?): List<Question> {
			val _questions = arrayListOf<Question>()
			// A null playerName is rendered as the text "null" by these string templates.
			_questions.add(Question("Does $playerName make you laugh?", "Yes, all the time", "Sometimes", "Never", 5, 4, 3))
			_questions.add(Question("Does $playerName seem to take a special interest in you?", "Yes", "Sometimes", "No", 5, 4, 3))
			_questions.add(Question("Does $playerName flirt with you?", "All the time!", "Sometimes!", "No", 5, 4, 3))
			_questions.add(Question("How often do you and $playerName hang out?", "Everyday!", "Once a week", "A few times a month", 5, 4, 3))
			_questions.add(Question("How often do you and $playerName talk?", "24/7", "In class or on Snapchat!", "A few times a month", 5, 4, 3))
			_questions.add(Question("How often do you guys text?", "Everyday", "A few times a week", "A few times a month!", 5, 4, 3))
			// Two choices may share a value: here the first and second both score 5.
			_questions.add(Question("When do you think about $playerName?", "24/7!", "At night, in bed", "Whenever I see them", 5, 5, 3))
			_questions.add(Question("Do you act differently around $playerName?", "Yes!", "I'm not sure", "Not really!", 5, 4, 3))
			_questions.add(Question("Are you physically attracted to $playerName?", "Yes", "I'm not sure", "No", 5, 4, 3))
			_questions.add(Question("Do you enjoy being around $playerName?", "Of course!", "Sometimes", "No", 5, 4, 3))
			_questions.add(Question("Does $playerName laugh when you tell a joke?", "Yes!", "Sometimes!", "Never", 5, 4, 3))
			_questions.add(Question("Can you share secrets with $playerName?", "Yes, all of them!", "Yes, but not deep dark ones!", "Are you crazy?! Never!", 5, 4, 3))
			_questions.add(Question("How would you feel if $playerName moved away?", "Super upset!", "Sad, but life goes on!", "I'd be fine!", 5, 4, 3))
			_questions.add(Question("Do you and $playerName shop together?", "Yes, all the time", "Sometimes", "Never", 5, 4, 3))
			_questions.add(Question("Do you feel like you can read $playerName's mind?", "Always", "Sometimes", "No", 5, 4, 3))
			// Values belong to the choice, not its position: here the second choice scores 3 and
			// the third scores 4.
			_questions.add(Question("Do you know what $playerName's dream job is?", "Yes", "No!", "Not sure", 5, 3, 4))
			_questions.add(Question("Do you know what $playerName's biggest fear is?", "Yes!", "No", "Not sure", 5, 3, 4))
			// Shuffling before toQuestions makes the ten kept questions a random pick from these
			// seventeen rather than always the first ten listed.
			_questions.shuffle()
			return _questions.toQuestions()
		}
	}
}
