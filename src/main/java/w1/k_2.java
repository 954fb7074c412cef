package w1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.NodeCoordinator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** DelegatableNode helpers; the coordinator ones reach members Compose keeps internal. */
public final class k_2 {
    /** requireLayoutCoordinates */
    public static LayoutCoordinates k(DelegatableNode node) {
        return DelegatableNodeKt.requireLayoutCoordinates(node);
    }

    /**
     * requireCoordinator for kind 2 (layout): the coordinator of the node itself, as a layout node
     * does not count itself among what it wraps.
     */
    public static Coordinator h(DelegatableNode node, int kind) {
        Modifier.Node self = node.getNode();
        NodeCoordinator coordinator = self.getCoordinator$ui_release();
        if (coordinator == null) {
            throw new IllegalStateException("Could not find coordinator");
        }
        return new Coordinator(coordinator);
    }

    public static final class Coordinator {
        private final NodeCoordinator coordinator;

        Coordinator(NodeCoordinator coordinator) {
            this.coordinator = coordinator;
        }

        /** The coordinator this one wraps, null at the innermost. */
        public Coordinator D2() {
            NodeCoordinator wrapped = coordinator.getWrapped$ui_release();
            return wrapped == null ? null : new Coordinator(wrapped);
        }

        /** updateLayerBlock */
        public void r3(Function1<? super androidx.compose.ui.graphics.GraphicsLayerScope, Unit> layerBlock, boolean forceUpdateLayerParameters) {
            coordinator.updateLayerBlock(layerBlock, forceUpdateLayerParameters);
        }
    }
}
