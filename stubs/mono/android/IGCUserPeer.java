// Stand-in for the Mono for Android runtime's IGCUserPeer, which can't be had here: the interface
// through which the runtime hands a Java callable wrapper the references it must keep.
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
