// Stand-in for the User Messaging Platform's consent-info-update success listener.
package o6;

public interface b_2 {
    void a();
}
