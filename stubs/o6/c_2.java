// Stand-in for the User Messaging Platform's ConsentInformation.
package o6;

public interface c_2 {
    /** The consent status: 3 is obtained. */
    int a();
}
