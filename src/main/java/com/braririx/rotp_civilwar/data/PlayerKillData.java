/*
 * Records, for each killer UUID, up to 12 distinct recent victims in world saved data; each victim
 * is either a player UUID or a mob resource id. KillRecord holds one victim, and its equality
 * compares the type plus the id that matches it. addRecord relies on that equality to move a
 * repeated victim to the newest end instead of adding it twice. addPlayerKill and addMobKill wrap
 * addRecord, the readers return new lists, and the two overrides convert the map to and from NBT
 * under "players".
 */
package com.braririx.rotp_civilwar.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.util.Constants;

public class PlayerKillData extends WorldSavedData {
    private static final String DATA_NAME = "player_kill_data";
    /**
     * Records kept per killer; past this count the oldest is evicted.
     */
    private static final int MAX_KILLS = 12;
    
    /**
     * Only the id that matches the type is set and the other stays null; fields are final.
     */
    public static class KillRecord {
        public enum KillerType {
            PLAYER, MOB
        }
        public final KillerType type;
        public final UUID playerId;
        public final ResourceLocation mobId;
        
        /**
         * Private, so records are built only through ofPlayer and ofMob, which pair each type with
         * its own id.
         */
        private KillRecord(KillerType type, UUID playerId, ResourceLocation mobId) {
            this.type = type;
            this.playerId = playerId;
            this.mobId = mobId;
        }
        
        public static KillRecord ofPlayer(UUID id) {
            return new KillRecord(KillerType.PLAYER, id, null);
        }
        
        public static KillRecord ofMob(ResourceLocation id) {
            return new KillRecord(KillerType.MOB, null, id);
        }
        
        /**
         * Writes the type name and, if present, only that type's id; a null id gives a tag holding
         * just "type".
         */
        public CompoundNBT toNbt() {
            CompoundNBT nbt = new CompoundNBT();
            nbt.func_74778_a("type", type.name());
            if (type == KillerType.PLAYER && playerId != null) {
                nbt.func_74778_a("uuid", playerId.toString());
            } else if (type == KillerType.MOB && mobId != null) {
                nbt.func_74778_a("mob", mobId.toString());
            }
            return nbt;
        }
        
        /**
         * Any exception while parsing the type or the id returns null instead of propagating; the
         * loader skips null results.
         */
        public static KillRecord fromNbt(CompoundNBT nbt) {
            try {
                KillerType t = KillerType.valueOf(nbt.func_74779_i("type"));
                if (t == KillerType.PLAYER) {
                    return ofPlayer(UUID.fromString(nbt.func_74779_i("uuid")));
                } else {
                    return ofMob(new ResourceLocation(nbt.func_74779_i("mob")));
                }
            } catch (Exception e) {
                return null;
            }
        }
        
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof KillRecord)) return false;
            KillRecord that = (KillRecord) o;
            // Records of different types never match; within a type only the relevant id is
            // compared, so the unused null field is ignored.
            if (this.type != that.type) return false;
            if (this.type == KillerType.PLAYER) return Objects.equals(this.playerId, that.playerId);
            return Objects.equals(this.mobId, that.mobId);
        }
        
        @Override
        public int hashCode() {
            // Hashes the same fields that equals compares, so equal records get equal hashes.
            return type == KillerType.PLAYER ? Objects.hash(type, playerId) : Objects.hash(type, mobId);
        }
    }
    
    private final Map<UUID, LinkedList<KillRecord>> killRecords = new HashMap<>();
    
    public PlayerKillData() { super(DATA_NAME); }
    public PlayerKillData(String name) { super(name); }
    
    public static PlayerKillData forWorld(ServerWorld world) {
        return world.func_217481_x().func_215752_a(PlayerKillData::new, DATA_NAME);
    }
    
    public void addRecord(UUID killer, KillRecord r) {
        if (r == null) return;
        // A player record naming the killer itself is ignored.
        if (r.type == KillRecord.KillerType.PLAYER && killer.equals(r.playerId)) return;
        LinkedList<KillRecord> list = killRecords.computeIfAbsent(killer, k -> new LinkedList<>());
        // Removing an equal record before appending keeps each victim once and moves a repeat kill
        // to the newest end. Example: [A,B,C] plus A becomes [B,C,A] with the size unchanged,
        // while a 13th distinct victim makes the size 13 and evicts the oldest.
        list.remove(r);
        list.addLast(r);
        if (list.size() > MAX_KILLS) list.removeFirst();
        // Marks the data dirty so the change is saved.
        func_76185_a();
    }
    
    public void addPlayerKill(UUID killer, UUID killed) {
        // Null victims stop here, so these wrappers never build a record with a null id.
        if (killed == null) return;
        addRecord(killer, KillRecord.ofPlayer(killed));
    }
    
    public void addMobKill(UUID killer, ResourceLocation mob) {
        if (mob == null) return;
        addRecord(killer, KillRecord.ofMob(mob));
    }
    
    public List<KillRecord> getRecords(UUID id) {
        LinkedList<KillRecord> list = killRecords.get(id);
        // Returns a new list, so callers cannot change the stored order or size.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
    
    /**
     * Keeps only player victims, oldest first, in stored order.
     */
    public List<UUID> getKilledPlayers(UUID killer) {
        List<UUID> result = new ArrayList<>();
        LinkedList<KillRecord> list = killRecords.get(killer);
        if (list != null) {
            for (KillRecord r : list) {
                if (r.type == KillRecord.KillerType.PLAYER && r.playerId != null) result.add(r.playerId);
            }
        }
        return result;
    }
    
    public int getRecordCount(UUID id) {
        LinkedList<KillRecord> list = killRecords.get(id);
        return list == null ? 0 : list.size();
    }
    
    public void clearRecords(UUID id) {
        killRecords.remove(id);
        func_76185_a();
    }
    
    public boolean hasRecords(UUID id) {
        return getRecordCount(id) > 0;
    }
    
    @Override
    public void func_76184_a(CompoundNBT nbt) {
        // Replaces the whole map with the loaded content; bad UUID keys fall to the catch and
        // unreadable records to the null check.
        killRecords.clear();
        CompoundNBT players = nbt.func_74775_l("players");
        for (String key : players.func_150296_c()) {
            try {
                UUID id = UUID.fromString(key);
                ListNBT list = players.func_150295_c(key, Constants.NBT.TAG_COMPOUND);
                LinkedList<KillRecord> records = new LinkedList<>();
                for (int i = 0; i < list.size(); i++) {
                    KillRecord r = KillRecord.fromNbt(list.func_150305_b(i));
                    if (r != null) records.add(r);
                }
                // Killers with no readable record get no entry.
                if (!records.isEmpty()) killRecords.put(id, records);
            } catch (IllegalArgumentException ignored) {}
        }
    }
    
    @Override
    public CompoundNBT func_189551_b(CompoundNBT nbt) {
        CompoundNBT players = new CompoundNBT();
        // Records are written in list order, so after a reload the oldest still comes first and is
        // evicted first.
        for (Map.Entry<UUID, LinkedList<KillRecord>> e : killRecords.entrySet()) {
            ListNBT list = new ListNBT();
            for (KillRecord r : e.getValue()) list.add(r.toNbt());
            players.func_218657_a(e.getKey().toString(), list);
        }
        nbt.func_218657_a("players", players);
        return nbt;
    }
}
