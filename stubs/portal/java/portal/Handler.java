/*
 * Part of the portal server's replacement (stubs/portal): the work behind one upload endpoint
 * (portal.endpoint.<Name>), one PdaUpdateA function or PdaUpload procedure (portal.proc.<Name>), or
 * the extra work of submitting one table's document (portal.submit.<TABLE>). PortalServer finds these
 * classes by name; a new one needs no change to any shared file.
 */
package portal;

import com.google.gson.JsonElement;

public interface Handler {
    /**
     * Does the work of one transaction inside the request's database transaction. params: the
     * transaction's params (endpoints), the function's argument array (functions), the uploaded rows
     * (procedures) or {table,id} (submits). Returns the reply text (a message; for a function the raw
     * body), or null for the default. Throw Call.Fail with a message the app shows to refuse.
     */
    String handle(Call call, JsonElement params) throws Exception;

    /** The class pkg.name as a Handler, or null when there is none. */
    static Handler find(String pkg, String name) throws ReflectiveOperationException {
        if (name == null || !name.matches("[A-Za-z_][A-Za-z0-9_]*")) return null;
        Class<?> c;
        try {
            c = Class.forName(pkg + "." + name);
        } catch (ClassNotFoundException e) {
            return null;
        }
        return Handler.class.isAssignableFrom(c) ? (Handler) c.getDeclaredConstructor().newInstance() : null;
    }

    /** pda$getsimpleflag -> Pda_getsimpleflag: the class name of a function or procedure. */
    static String procClass(String name) {
        if (name == null || name.isEmpty()) return null;
        String n = name.replace('$', '_');
        return Character.toUpperCase(n.charAt(0)) + n.substring(1);
    }
}
