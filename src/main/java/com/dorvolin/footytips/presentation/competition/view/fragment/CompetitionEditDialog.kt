package com.dorvolin.footytips.presentation.competition.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.competition.model.EditCompetitionViewModel

/**
 * Edits one of a competition's details (0 welcome, 1 prizes, 2 fees, 3 name, 4 password) for its
 * admin: the new value is saved through EditCompetitionViewModel, then handed to the parent
 * fragment (a [Listener]) and the dialog closes. A save that fails keeps the dialog open.
 */
class CompetitionEditDialog : AppCompatDialogFragment() {

    /** Hears that a field was saved with its new value. */
    interface Listener {
        fun onFieldEdited(field: Int, value: String)
    }

    private lateinit var viewModel: EditCompetitionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent screen is a Hilt fragment, whose factory makes the view model.
        viewModel = ViewModelProvider(requireParentFragment()).get(EditCompetitionViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_competition_edit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val field = args.getInt(FIELD)
        val input = ViewCompat.requireViewById<EditText>(view, R.id.editValue)
        ViewCompat.requireViewById<TextView>(view, R.id.editTitle).text = args.getString(TITLE)
        if (savedInstanceState == null) {
            input.setText(args.getString(VALUE))
        }
        viewModel.getRefreshEvent().observe(viewLifecycleOwner) {
            (parentFragment as? Listener)?.onFieldEdited(field, input.text.toString())
            dismiss()
        }
        ViewCompat.requireViewById<View>(view, R.id.editSave).setOnClickListener {
            viewModel.setIds(args.getInt(COMPETITION_ID), field)
            viewModel.saveValue(input.text.toString())
        }
        ViewCompat.requireViewById<View>(view, R.id.editCancel).setOnClickListener { dismiss() }
    }

    companion object {
        private const val COMPETITION_ID = "competitionId"
        private const val FIELD = "field"
        private const val VALUE = "value"
        private const val TITLE = "title"

        /** The dialog for the competition's field, showing its current value. */
        @JvmStatic
        fun create(context: Context, competitionId: Int, field: Int, value: String): CompetitionEditDialog {
            return CompetitionEditDialog().apply {
                arguments = Bundle().apply {
                    putInt(COMPETITION_ID, competitionId)
                    putInt(FIELD, field)
                    putString(VALUE, value)
                    putString(TITLE, context.resources.getStringArray(R.array.competition_edit_titles)[field])
                }
            }
        }
    }
}
