/*
 * A vertical, non-reversed linear layout manager whose list can never scroll vertically by itself.
 */
package com.syleno.enduser.ui.screens.features.feedback_survey.fragments

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class SurveyLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {
	
	override fun canScrollVertically(): Boolean {
		return false
	}
}
