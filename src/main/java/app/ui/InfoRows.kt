package app.ui

import app.databinding.InfoRowBinding
import com.synolix.nnland.R

/** Fills one label/value row of an info dialog; a missing or blank value shows a dash. */
fun bindInfoRow(row: InfoRowBinding, labelRes: Int, value: String?) {
    row.label.setText(labelRes)
    row.value.text = value?.takeUnless { it.isBlank() } ?: row.root.context.getString(R.string.info_row_empty)
}
