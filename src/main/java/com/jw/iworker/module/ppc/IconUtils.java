/*
 * Picks the status icons for any record object by reflectively calling its getter for each known
 * key and treating the returned value as present or absent. getImageRes asks getData once per key
 * and collects the drawable IDs in a fixed order, so icon order never depends on the object.
 * getData needs only a public no-argument method named after the key.
 */
package com.jw.iworker.module.ppc;

import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyRemindOption;
import com.jw.iworker.util.IntegerUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IconUtils {
    public static int[] getImageRes(Object item) {
        List<Integer> resourceIds = new ArrayList<Integer>();
        if (getData(item, "link_customer")) {
            resourceIds.add(R.mipmap.icon_jw_status_customer);
        }
        if (getData(item, "files")) {
            resourceIds.add(R.mipmap.icon_jw_status_attachment);
        }
        if (getData(item, "pictures")) {
            resourceIds.add(R.mipmap.icon_jw_status_picture);
        }
        if (getData(item, "link_project")) {
            resourceIds.add(R.mipmap.icon_jw_status_project);
        }
        // Several link keys share one icon, and it is added once if any of them is present.
        if (getData(item, "link_flow") || getData(item, "link_feeapply")
                || getData(item, "link_task")) {
            resourceIds.add(R.mipmap.icon_jw_task_flow_interrelat);
        }
        if (getData(item, "is_attend")) {
            resourceIds.add(R.mipmap.icon_iworker_attend);
        }
        if (getData(item, "is_media")) {
            resourceIds.add(R.mipmap.icon_iworker_sound);
        }
        // When coordinates come back as Doubles, each counts only above zero, so lng and lat both
        // 0.0 add no sign-in icon.
        if (getData(item, "lng") || getData(item, "lat")) {
            resourceIds.add(R.mipmap.icon_iworker_sing_in);
        }
        if (getData(item, "remind1")) {
            resourceIds.add(R.mipmap.icon_iworker_remind);
        }
        int[] resourceIdsArray = new int[resourceIds.size()];
        for (int i = 0; i < resourceIds.size(); i++) {
            resourceIdsArray[i] = resourceIds.get(i);
        }
        return resourceIdsArray;
    }

    public static boolean getData(Object data, String objectKey) {
        Object object = null;
        // For key "files" the candidates are getFiles, isFiles and files, and the first match in
        // getMethods order wins. An empty key throws here, outside the try.
        String capitalizedKey = objectKey.substring(0, 1).toUpperCase()
                + objectKey.substring(1);
        try {
            String get = "get" + capitalizedKey;
            String is = "is" + capitalizedKey;
            Method[] methods = data.getClass().getMethods();
            for (int index = 0; index < methods.length; index++) {
                String methodName = methods[index].getName();
                boolean isMethod = methodName.equals(get)
                        || methodName.equals(is)
                        || methodName.equals(objectKey);
                if (isMethod) {
                    Method method = methods[index];
                    // A match that needs arguments or throws leaves object null, which reads as
                    // absent.
                    object = method.invoke(data);
                    break;
                }
            }
        } catch (Exception ignored) {
        }

        // Numbers and numeric strings count only above zero, and collections only when non-empty.
        // Any unrecognised return type counts as present.
        if (object == null) {
            return false;
        } else if (object instanceof Boolean) {
            boolean boolResult = (Boolean) object;
            return boolResult;
        } else if (object instanceof Integer) {
            return IntegerUtils.parse(object) > 0;
        } else if (object instanceof String) {
            return IntegerUtils.parse(object) > 0;
        } else if (object instanceof Collection) {
            return ((Collection<?>) object).size() > 0;
        } else if (object instanceof Double) {
            return ((Double) object).doubleValue() > 0;
        } else if (object instanceof MyRemindOption) {
            return true;
        }

        // default is true
        return true;
    }
}
