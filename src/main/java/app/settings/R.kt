@file:Suppress("ClassName", "ObjectPropertyName")

package app.settings

/**
 * ShowPlayerDialog and ShowStreamTypeDialog name the app's R without importing it (a typealias can't
 * reach R's nested classes): the resources they use, handed on to com.synolix.nnland.R.
 */
object R {
    object layout {
        val dialog_player_picker get() = com.synolix.nnland.R.layout.dialog_player_picker
        val item_player_row get() = com.synolix.nnland.R.layout.item_player_row
        val dialog_stream_type_picker get() = com.synolix.nnland.R.layout.dialog_stream_type_picker
    }

    object id {
        val player_list_container get() = com.synolix.nnland.R.id.player_list_container
        val row_label get() = com.synolix.nnland.R.id.row_label
        val btn_exo get() = com.synolix.nnland.R.id.btn_exo
        val btn_vlc get() = com.synolix.nnland.R.id.btn_vlc
        val btn_picker_save get() = com.synolix.nnland.R.id.btn_picker_save
        val btn_type_auto get() = com.synolix.nnland.R.id.btn_type_auto
        val btn_type_hls get() = com.synolix.nnland.R.id.btn_type_hls
        val btn_type_ts get() = com.synolix.nnland.R.id.btn_type_ts
        val btn_stream_type_save get() = com.synolix.nnland.R.id.btn_stream_type_save
    }
}
