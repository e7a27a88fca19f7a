/*
 * Stand-in for the host program's request for the open project (not the host's code).
 */
package de.janitza.pasw.scripting.gridvis.script.requestor;

import org.netbeans.api.project.Project;

public interface IProjectRequestor {

    void setProject(Project project);
}
