// Stand-in for the User Messaging Platform's consent-info-update failure listener.
package o6;

public interface a_2 {
    void a(String message);
}
