/*
 * Fans one result out to every pending request, storing it on each and posting one DispatchTask
 * per request to the main thread.
 */
package requests;

import com.kxys.ttkx.cc.App;

import java.util.ArrayList;
import java.util.List;

import tasks.DispatchTask;

public class RequestSession {
    public List<PendingRequest> pending = new ArrayList<>();

    public void deliver(Object result) {
        for (PendingRequest request : pending) {
            request.result = result;
            App.post(new DispatchTask(request, 19));
        }
    }
}
