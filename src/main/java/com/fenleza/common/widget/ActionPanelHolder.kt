package com.fenleza.common.widget

/**
 * hold and reuse objects of Action-Panel in EditPanel
 */
class ActionPanelHolder(val editPanel: EditPanelController) {
    /**
     * Built on first use and reused every time the action layer is shown again.
     */
    val adapterLazy = lazy { ActionIconAdapter() }
}
