/*
 * Applies the plugin by its id to an empty Gradle test project and checks that it registers
 * exactly one plugin while adding no tasks and no extensions.
 */
package xyz.welnolio.java.service_driver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.gradle.api.Project;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;

class ServiceDriverPluginTest {

	@Test
	void appliesByIdAndLeavesTheProjectUnchanged() {
		Project project = ProjectBuilder.builder().build();
		// Task names are compared as strings, so any added task changes the text.
		String tasks = project.getTasks().getNames().toString();
		List<String> extensions = extensionNames(project);
		int plugins = project.getPlugins().size();

		project.getPluginManager().apply("xyz.welnolio.java.service_driver");

		assertTrue(project.getPlugins().hasPlugin(ServiceDriverPlugin.class));
		// Checking the count as well as hasPlugin shows that applying the plugin pulled in no
		// other plugins.
		assertEquals(plugins + 1, project.getPlugins().size());
		assertEquals(tasks, project.getTasks().getNames().toString());
		assertEquals(extensions, extensionNames(project));
	}

	private static List<String> extensionNames(Project project) {
		List<String> names = new ArrayList<>();
		// Extension names are gathered in schema order, so the before and after lists differ if
		// the plugin adds an extension.
		project.getExtensions().getExtensionsSchema().forEach(extension -> names.add(extension.getName()));
		return names;
	}
}
