// Stand-in for Forge: what a packet handler is told about the packet.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        private boolean handled;

        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean handled) {
            this.handled = handled;
        }
    }
}
