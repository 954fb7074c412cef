package input;

import android.view.KeyEvent;

import node.KeyHandler;

/**
 * Adds a preview and a regular KeyEvent callback on top of the KeyHandler contract.
 */
public interface KeyEventListener extends KeyHandler {
    boolean onPreviewKeyEvent(KeyEvent event);

    boolean onKeyEvent(KeyEvent event);
}
