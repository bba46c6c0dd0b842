/*
 * Part of the portal server's replacement (stubs/portal): POST /servlets/binserv/PdaUpdateA. Each
 * transaction {"command":"sql","params":{"func":name,"params":[..]}} calls the function's class
 * portal.proc.<Handler.procClass(name)> with the argument array; the reply body is the raw text the
 * functions return (the app reads it as is, e.g. the device's simple flag). A failing function fails
 * the request (sip_status -1, its message).
 */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PdaUpdateA {
    private PdaUpdateA() {
    }

    static String reply(Call call, JsonArray tras) throws Exception {
        StringBuilder body = new StringBuilder();
        for (JsonElement t : tras) {
            JsonObject p = Call.obj(t.getAsJsonObject().get("params"));
            String func = Call.str(p, "func");
            Handler h = Handler.find("portal.proc", Handler.procClass(func));
            if (h == null) throw new Call.Fail("未知函数:" + func);
            call.command = func;
            String r = h.handle(call, p.has("params") ? p.get("params") : new JsonArray());
            if (r != null) body.append(r);
        }
        return body.toString();
    }
}
