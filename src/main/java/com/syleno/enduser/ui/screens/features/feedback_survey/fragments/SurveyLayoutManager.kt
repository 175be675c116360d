package com.syleno.enduser.ui.screens.features.feedback_survey.fragments

import androidx.recyclerview.widget.LinearLayoutManager

class SurveyLayoutManager : LinearLayoutManager(VERTICAL) {
	
	/**
	 * Always false for this vertical layout manager.
	 */
	override fun o(): Boolean {
		return false
	}
}
