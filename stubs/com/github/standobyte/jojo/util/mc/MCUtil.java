// Stand-in for RotP's com.github.standobyte.jojo.util.mc.MCUtil, written for this add-on.
package com.github.standobyte.jojo.util.mc;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;

public class MCUtil {
    public static <T extends Entity> List<T> entitiesAround(Class<? extends T> entityClass, Entity centre, double radius,
            boolean includeSelf, Predicate<? super T> filter) {
        Vector3d c = centre.func_174813_aQ().func_189972_c();
        AxisAlignedBB box = new AxisAlignedBB(c.field_72450_a - radius, c.field_72448_b - radius, c.field_72449_c - radius,
                c.field_72450_a + radius, c.field_72448_b + radius, c.field_72449_c + radius);
        List<T> found = centre.field_70170_p.func_217357_a(entityClass, box);
        return found.stream().filter(e -> (includeSelf || e != centre) && (filter == null || filter.test(e))).collect(Collectors.toList());
    }
}
