/*
 * Attaches a ValidationTextWatcher to the field's EditText as soon as that child is added. The
 * watcher is set up with a maximum length and an optional flag, taken from XML attributes or from
 * the later setters. The setters pass changes on to any watcher already attached, while
 * setValidationState only swaps the end icon.
 */
package com.dorvolin.footytips.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.dorvolin.footytips.R
import com.google.android.material.textfield.TextInputLayout
import o8.ValidationTextWatcher

class ValidatedTextInputLayout : TextInputLayout {

    var textWatcher: ValidationTextWatcher? = null
        internal set
    /**
     * Stays -9001 unless the maxLength attribute or setMaxLength supplies a value, so a watcher
     * built without either receives -9001.
     */
    private var maxLength: Int = DEFAULT_INT_VALUE
    private var optional: Boolean = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        attrs?.let {
            // Parse out XML custom attribute data
            val a = context.obtainStyledAttributes(attrs, R.styleable.ValidatedTextInputLayout, defStyleAttr, 0)
            maxLength = a.getInt(R.styleable.ValidatedTextInputLayout_maxLength, DEFAULT_INT_VALUE)
            optional = a.getBoolean(R.styleable.ValidatedTextInputLayout_optional, false)
            a.recycle()
        }
    }

    /**
     * Each call builds a new watcher from the current optional and maxLength values and validates
     * the existing text straight away.
     */
    private fun attachTextWatcher() {
        textWatcher = ValidationTextWatcher(this, optional, maxLength)
        editText?.addTextChangedListener(textWatcher)
        textWatcher?.validate()
    }

    /**
     * Maps 1, 2 and 3 to the asterisk, warning and indeterminate circle drawables as a custom end
     * icon, and any other value removes the end icon.
     */
    fun setValidationState(state: Int) {
        when (state) {
            1 -> {
                this.endIconMode = TextInputLayout.END_ICON_CUSTOM
                setEndIconDrawable(R.drawable.ic_asterisk_symbol_16dp)
            }
            2 -> {
                this.endIconMode = TextInputLayout.END_ICON_CUSTOM
                setEndIconDrawable(R.drawable.ic_warning_red_24dp)
            }
            3 -> {
                this.endIconMode = TextInputLayout.END_ICON_CUSTOM
                setEndIconDrawable(R.drawable.indeterminatecircle)
            }
            else -> {
                this.endIconMode = TextInputLayout.END_ICON_NONE
            }
        }
    }

    /**
     * Reports false until an EditText has been added, because no watcher exists before then.
     */
    fun isInvalid() = textWatcher?.isInvalid() ?: false

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is EditText) {
            attachTextWatcher()
        }
    }

    fun getText(): String {
        return editText?.text?.toString() ?: ""
    }

    fun setText(text: String?) {
        editText?.setText(text)
    }

    /**
     * With no watcher attached yet, the value is kept for attachTextWatcher to use; unlike
     * setOptional, no revalidation follows.
     */
    fun setMaxLength(length: Int) {
        maxLength = length
        textWatcher?.setMaxLength(length)
    }

    fun setOptional(optional: Boolean) {
        this.optional = optional
        textWatcher?.setOptional(optional)
        textWatcher?.validate()
    }

    companion object {
        private const val DEFAULT_INT_VALUE = -9001
    }
}
