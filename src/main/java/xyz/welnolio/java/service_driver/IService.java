/*
 * Empty marker type under which every built or stored service is held.
 */
package xyz.welnolio.java.service_driver;

public interface IService {
}
