package xyz.welnolio.java.service_driver;

import org.gradle.api.Plugin;
import org.gradle.api.Project;

/**
 * Gradle plugin entry point; apply leaves the project unchanged.
 */
public class ServiceDriverPlugin implements Plugin<Project> {

	/**
	 * Apply the plugin
	 *
	 * @param project Plugin parent to apply to
	 */
	@Override
	public void apply(Project project) {
	}

}
