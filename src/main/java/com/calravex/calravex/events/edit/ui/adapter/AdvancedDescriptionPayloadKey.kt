/*
 * Keys for partial-update payloads; only the text editing state is defined.
 */
package com.calravex.calravex.events.edit.ui.adapter

enum class AdvancedDescriptionPayloadKey {
    TEXT_EDIT_STATE
}
