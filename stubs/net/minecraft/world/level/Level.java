// Stand-in for Minecraft's Level: its side, its entities and the one temperature the host sets.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_;
    public final float temperature;
    public final List<LivingEntity> entities = new ArrayList<>();

    public Level(boolean clientSide, float temperature) {
        this.f_46443_ = clientSide;
        this.temperature = temperature;
    }

    public <T extends LivingEntity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && e.m_20191_().intersects(box)).map(type::cast).toList();
    }
}
