package input;

import android.view.KeyEvent;

import androidx.compose.ui.node.DelegatableNode;

/**
 * Adds a preview and a regular KeyEvent callback on top of the DelegatableNode contract.
 */
public interface KeyEventListener extends DelegatableNode {
    boolean onPreviewKeyEvent(KeyEvent event);

    boolean onKeyEvent(KeyEvent event);
}
